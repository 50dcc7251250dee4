package com.fenvorio.controller.utils;

/**
 * A thread that waits startIn ms, then every frameDuration ms steps to the next digit 0 to 9,
 * wrapping, and reports it to its listener until stopWheel().
 */
public class Wheel extends Thread {

    public interface WheelListener {
        void newNumber(String number);
    }

    private WheelListener wheelListener;
    private long frameDuration;
    private long startIn;
    private volatile boolean isStarted = true;
    private int currentIndex;

    public Wheel(WheelListener wheelListener, long frameDuration, long startIn) {
        this.wheelListener = wheelListener;
        this.frameDuration = frameDuration;
        this.startIn = startIn;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(startIn);
            while (isStarted) {
                Thread.sleep(frameDuration);
                // currentIndex starts at 0, so the first digit reported is 1, and 9 wraps to 0.
                currentIndex = (currentIndex + 1) % 10;
                // Checked again after the sleep, so a wheel stopped during the sleep reports
                // nothing more.
                if (isStarted) {
                    // Runs on this wheel's own thread, not on the main thread.
                    wheelListener.newNumber(String.valueOf(currentIndex));
                }
            }
        } catch (InterruptedException e) {
        }
    }

    public void stopWheel() {
        isStarted = false;
    }
}
