package app.reflect;

public final class o_2 implements CharSequence
{
    public String p;
    public char[] o;
    
    @Override
    public char charAt(final int i) {
        return this.o[i];
    }
    
    @Override
    public int length() {
        return this.o.length;
    }
    
    @Override
    public CharSequence subSequence(final int i, final int i2) {
        return new String(this.o, i, i2 - i);
    }
    
    @Override
    public String toString() {
        if (this.p == null) {
            this.p = new String(this.o);
        }
        return this.p;
    }
}
