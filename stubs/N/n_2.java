// Stand-in for AndroidX core's OnApplyWindowInsetsListener.
package N;

public interface n_2 {
    s0_2 p(android.view.View view, s0_2 insets);
}
