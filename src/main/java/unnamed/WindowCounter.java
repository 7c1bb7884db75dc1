/*
 * Mutable counter whose fields serve two uses. addCounts raises total and processed under the
 * object's lock, keeping both additions non-negative and processed no larger than total. toString
 * for kind 1 reports both values and their difference. computeSunTimes instead reuses the same
 * fields for a 0/1 flag and two millisecond times derived from a position and an instant.
 */
package unnamed;

public final class WindowCounter {
    public static WindowCounter instance;
    /**
     * Set by the constructor used: 0 for the no-argument one, 1 for the one taking global. Only
     * toString reads it.
     */
    public final int kind;
    public int global;
    public long total;
    public long processed;

    public WindowCounter() {
        this.kind = 0;
    }

    public WindowCounter(int global) {
        this.kind = 1;
        this.global = global;
    }

    public static void addCounts(WindowCounter wIndowCounter, long left, long right, int mode) {
        // Mode bit 1 discards left and bit 2 discards right before the checks. Example:
        // addCounts(c, 5, 3, 1) adds only 3, to processed.
        if((mode & 1) != 0) {
            left = 0L;
        }

        if((mode & 2) != 0) {
            right = 0L;
        }

        synchronized(wIndowCounter) {
            if(left < 0L) {
                throw new IllegalStateException("Check failed.".toString());
            }

            if(right < 0L) {
                throw new IllegalStateException("Check failed.".toString());
            }

            // The sums are applied before the final comparison, so when it throws the fields
            // already hold the raised values. Example: total 10 and processed 4, plus 5 and 3,
            // give 15 and 7.
            wIndowCounter.total += left;
            wIndowCounter.processed += right;
            if(wIndowCounter.processed > wIndowCounter.total) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    public void computeSunTimes(double latitude, double longitude, long timeMillis) {
        // Days since the J2000 epoch.
        float days = (timeMillis - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lngFraction = -longitude / 360.0;
        double cycle = Math.round(days - 0.0009F - lngFraction) + 0.0009F + lngFraction;
        double transitBase = Math.sin(anomaly) * 0.0053 + cycle;
        double transit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitBase;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLat = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLat;
        double cosLat = Math.cos(latRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLat);
        // A ratio of 1 or more sets global to 1, and one of -1 or less sets it to 0. Both cases
        // leave the times at -1, since acos has no result outside that range.
        if(cosHourAngle >= 1.0) {
            this.global = 1;
            this.total = -1L;
            this.processed = -1L;
            return;
        }

        if(cosHourAngle <= -1.0) {
            this.global = 0;
            this.total = -1L;
            this.processed = -1L;
            return;
        }

        // The angle becomes a fraction of a full turn and is added to or subtracted from transit
        // in days, then converted to milliseconds from the epoch noted above. Example: a ratio of
        // 0 gives a quarter day, placing total and processed six hours after and before transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.total = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
        this.processed = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L;
        // global is 0 only when timeMillis lies strictly between processed and total, and 1
        // otherwise.
        if(this.processed < timeMillis && this.total > timeMillis) {
            this.global = 0;
        } else {
            this.global = 1;
        }
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 1: {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("WindowCounter(streamId=");
                stringBuilder.append(this.global);
                stringBuilder.append(", total=");
                stringBuilder.append(this.total);
                stringBuilder.append(", acknowledged=");
                stringBuilder.append(this.processed);
                stringBuilder.append(", unacknowledged=");
                long unacknowledged;
                synchronized(this) {
                    unacknowledged = this.total - this.processed;
                }

                stringBuilder.append(unacknowledged);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
