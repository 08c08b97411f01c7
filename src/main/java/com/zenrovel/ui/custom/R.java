package com.zenrovel.ui.custom;

public final class R {
}
