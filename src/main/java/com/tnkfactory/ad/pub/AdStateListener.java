package com.tnkfactory.ad.pub;

/** @hide */
public interface AdStateListener {
}
