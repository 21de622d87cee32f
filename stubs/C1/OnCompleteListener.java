// Stand-in for Play services' OnCompleteListener.
package C1;

public interface OnCompleteListener {
    void a(r_2 task);
}
