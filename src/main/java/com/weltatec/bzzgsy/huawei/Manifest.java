/*
 * Holds a constant naming one custom permission string.
 */
package com.weltatec.bzzgsy.huawei;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE = "com.weltatec.bzzgsy.huawei.permission.xenv.RECEIVE";
    }
}
