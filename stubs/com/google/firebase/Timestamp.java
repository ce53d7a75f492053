// Stand-in for com.google.firebase.Timestamp (firebase-common): a point in time as seconds and nanoseconds.
package com.google.firebase;

public final class Timestamp {

    private final long seconds;
    private final int nanoseconds;

    /**
     * No range check, unlike Firebase, which throws IllegalArgumentException for nanoseconds
     * outside 0 to 999999999.
     */
    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public static Timestamp now() {
        long millis = System.currentTimeMillis();
        return new Timestamp(Math.floorDiv(millis, 1000L), (int) Math.floorMod(millis, 1000L) * 1000000);
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
