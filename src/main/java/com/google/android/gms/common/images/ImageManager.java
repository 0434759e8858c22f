/*
 * Declares a final class holding only state: two static members shared by all instances, plus a
 * context, handler, three maps and an executor.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.jv;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

final public class ImageManager {

    static final Object a = new Object();
    /**
     * Raw type, so the compiler does not check element types.
     */
    static HashSet b = new HashSet();


    Context c;
    jv g;
    Handler d;
    Map h;
    Map i;
    Map j;
    ExecutorService e;
    b f;

}
