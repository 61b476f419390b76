package com.mivorio.dev533261.app603929;

/**
 * The download handling of DownloadHandlerA, for Website380365.
 */
public class DownloadHandlerC extends DownloadHandlerA {
    public DownloadHandlerC(Website380365 screen) {
        super(screen);
    }
}
