/*
 * Presents a char array as a CharSequence: charAt and length read chars directly, subSequence
 * copies chars i up to i2 (end excluded) into a new String, and toString builds its String once
 * and caches it in string.
 */
package app.reflect;

public final class CharArraySequence implements CharSequence
{
    public String string;
    public char[] chars;
    
    @Override
    public char charAt(final int i) {
        return this.chars[i];
    }
    
    @Override
    public int length() {
        return this.chars.length;
    }
    
    @Override
    public CharSequence subSequence(final int i, final int i2) {
        return new String(this.chars, i, i2 - i);
    }
    
    @Override
    public String toString() {
        if (this.string == null) {
            this.string = new String(this.chars);
        }
        return this.string;
    }
}
