package app.web;

import com.MainActivity;

import java.util.ArrayList;

import com.google.gson.Gson;

public final class GsonSupplier implements kotlin.jvm.functions.Function0
{
    @Override
    public Object invoke() {
        final ArrayList items = MainActivity.items;
        return new Gson();
    }
}
