package app.symbols;

import kotlinx.coroutines.internal.Symbol;

/**
 * Shared "NULL" marker symbol.
 */
public abstract class NullSymbols {
    /**
     * One shared instance; the "NULL" name only shows in its string form.
     */
    public static final Symbol NULL_SYMBOL = new Symbol("NULL");
}
