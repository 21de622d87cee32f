/*
 * Supplies a fresh Gson instance each time it is invoked.
 */
package app.web;

import com.google.gson.Gson;

public final class GsonSupplier implements kotlin.jvm.functions.Function0
{
    @Override
    public Object invoke() {
        return new Gson();
    }
}
