package app.web;

import com.MainActivity;

import java.util.ArrayList;

import v3.m_2;

public final class GsonSupplier implements S3.a_2
{
    @Override
    public Object a() {
        final ArrayList items = MainActivity.items;
        return new m_2();
    }
}
