// Stand-in for Play services' OnFailureListener.
package C1;

public interface f {
    void t(Exception ex);
}
