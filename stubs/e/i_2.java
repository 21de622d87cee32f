// Stand-in for AndroidX AppCompatActivity: a plain platform Activity.
package e;

public class i_2 extends android.app.Activity {
}
