/*
 * Subclass of c_2 that maps no layouts: a() returns an empty list, b() returns null for every view
 * and layout id, and layoutIdLookup stays null.
 */
package com.quatanix;

import android.util.SparseIntArray;
import android.view.View;

import j0.c_2;
import j0.m_2;

import java.util.List;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class DataBinderMapperImpl extends c_2 {
    public static final SparseIntArray layoutIdLookup = null;

    static {
        DtcLoader.registerNativesForClass(4, DataBinderMapperImpl.class);
        Hidden0.special_clinit_4_00(DataBinderMapperImpl.class);
    }

    @Override
    public final List a() {
        return java.util.Collections.emptyList();
    }

    @Override
    public final m_2 b(View view, int layoutId) {
        return null;
    }
}
