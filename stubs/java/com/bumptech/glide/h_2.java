// Stand-in for Glide's obfuscated GlideContext.
package com.bumptech.glide;

public class h_2 {
}
