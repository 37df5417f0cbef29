// Stand-in for the Kotlin standard library's text utilities base class (StringsKt facade chain).
package app.text;

public abstract class TextUtilsBase {
}
