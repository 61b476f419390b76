package com.mivorio.dev533261.app603929;

/**
 * The link handling of ViewClientA, for Website380365.
 */
public class ViewClientC extends ViewClientA {
    public ViewClientC(Website380365 screen) {
        super(screen);
    }
}
