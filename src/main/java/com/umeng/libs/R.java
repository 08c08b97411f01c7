package com.umeng.libs;

public final class R {
	    public R() {
	    }
}
