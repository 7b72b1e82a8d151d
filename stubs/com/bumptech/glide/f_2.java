package com.bumptech.glide;

import l5.q_2;

/** Stand-in for Tasks.forResult. */
public final class f_2 {
    public static q_2 e(Object result) {
        q_2 task = new q_2();
        task.setResult(result);
        return task;
    }
}
