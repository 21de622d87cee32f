// Stand-in for Material's MaterialAlertDialogBuilder: builds a platform AlertDialog from its params.
package P1;

import android.app.AlertDialog;
import android.content.Context;

public final class b_2 {
    public final e.b_2 q = new e.b_2();
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context).setTitle(q.d).setMessage(q.f)
                .setPositiveButton(q.g, q.h).setNegativeButton(q.i, q.j).create();
    }
}
