// Stand-in for Glide's obfuscated DataFetcher interface.
package com.bumptech.glide.load.data;

public interface e_2 {
}
