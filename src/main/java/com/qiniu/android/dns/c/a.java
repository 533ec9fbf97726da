package com.qiniu.android.dns.c;

// Accumulates bit flags into a single int value.
public final class a {
    private int a = 0;
    public a a(int bit){
        // Java uses only the shift's low 5 bits, so bit 33 sets bit 1.
        a |= 1 << bit;
        return this;
    }

    public int a(){
        return a;
    }
}
