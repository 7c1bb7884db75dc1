package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;

import java.io.Serializable;
import java.util.Objects;

// ChronoField ordinals used below: 0 NANO_OF_SECOND, 2 MICRO_OF_SECOND, 4 MILLI_OF_SECOND, 28 INSTANT_SECONDS.
// ChronoUnit ordinals used below: 0 NANOS, 1 MICROS, 2 MILLIS, 3 SECONDS, 4 MINUTES, 5 HOURS, 6 HALF_DAYS, 7 DAYS.
public final class Instant implements Temporal, TemporalAdjuster, Comparable, Serializable {

    public static final Instant a = new Instant(0L, 0);
    /**
     * Holds the seconds given to the constructor; c_3 holds the nano part. equals and hashCode use
     * both.
     */
    private final long b;
    private final int c_3;

    static {
        // Smallest and largest supported instants
        Q(-31557014167219200L, 0L);
        Q(31556889864403199L, 999999999L);
    }

    private Instant(long seconds, int nanos) {
        this.b = seconds;
        this.c_3 = nanos;
    }

    private static Instant I(long seconds, int nanos) {
        // OR-ing the two is zero only when both are zero.
        if ((nanos | seconds) == 0L) {
            return a;
        }
        // Only seconds are checked, so callers must supply nanos already within one second.
        if (seconds < -31557014167219200L || seconds > 31556889864403199L) {
            throw new DateTimeException("Instant exceeds minimum or maximum instant");
        }
        return new Instant(seconds, nanos);
    }

    public static Instant J(TemporalAccessor temporal) {
        // An Instant is returned as is, ahead of the null check. Other accessors must supply
        // INSTANT_SECONDS and NANO_OF_SECOND, and any failure is rethrown naming the accessor and
        // its class.
        if (temporal instanceof Instant) {
            return (Instant) temporal;
        }
        Objects.requireNonNull(temporal, "temporal");
        try {
            return Q(temporal.f(ChronoField.INSTANT_SECONDS), temporal.j(ChronoField.NANO_OF_SECOND));
        } catch (DateTimeException exception) {
            throw new DateTimeException("Unable to obtain Instant from TemporalAccessor: " + temporal + " of type "
                    + temporal.getClass().getName(), exception);
        }
    }

    public static Instant O() {
        return new d.a(ZoneOffset.UTC).b();
    }

    public static Instant ofEpochMilli(long epochMilli) {
        // The millisecond part is scaled into nanos, e.g. 250 becomes 250,000,000.
        return I(c.G(epochMilli, 1000L), (int) c.E(epochMilli, 1000L) * 1000000);
    }

    public static Instant P(long seconds) {
        // Zero nanos need no folding, so Q is skipped.
        return I(seconds, 0);
    }

    public static Instant Q(long seconds, long nanoAdjustment) {
        return I(c.D(seconds, c.G(nanoAdjustment, 1000000000L)), (int) c.E(nanoAdjustment, 1000000000L));
    }

    private Instant R(long secondsToAdd, long nanosToAdd) {
        // Adding nothing returns this very instance.
        if ((secondsToAdd | nanosToAdd) == 0L) {
            return this;
        }
        // Whole seconds inside nanosToAdd join the seconds and the rest stays as nanos; e.g.
        // 1,500,000,000 contributes 1 second and 500,000,000 nanos. Java's / and % truncate toward
        // zero, so a negative input leaves a negative remainder, and Q receives c_3 plus that
        // remainder.
        long seconds = c.D(c.D(b, secondsToAdd), nanosToAdd / 1000000000L);
        long nanos = nanosToAdd % 1000000000L;
        return Q(seconds, c_3 + nanos);
    }

    /**
     * Serves the NANOS case of h; MICROS divides its result by 1,000, truncating toward zero.
     */
    private long N(Instant end) {
        return c.D(c.F(c.H(end.b, b), 1000000000L), end.c_3 - c_3);
    }

    private long T(Instant end) {
        long seconds = c.H(end.b, b);
        long nanos = end.c_3 - c_3;
        // When seconds and the nano difference have opposite signs, the last second is incomplete,
        // so seconds steps toward zero; e.g. 3 with -200,000,000 gives 2, and -3 with 200,000,000
        // gives -2.
        if (seconds > 0L && nanos < 0L) {
            seconds -= 1L;
        } else if (seconds < 0L && nanos > 0L) {
            seconds += 1L;
        }
        return seconds;
    }

    @Override
    public Temporal e(TemporalAdjuster adjuster) {
        return (Instant) ((LocalDate) adjuster).w(this);
    }

    @Override
    public Temporal w(Temporal temporal) {
        // Sets INSTANT_SECONDS first, then NANO_OF_SECOND on the result of that call.
        return temporal.b(ChronoField.INSTANT_SECONDS, b).b(ChronoField.NANO_OF_SECOND, c_3);
    }

    @Override
    public int compareTo(Object other) {
        Instant instant = (Instant) other;
        int compare = Long.compare(b, instant.b);
        // Seconds decide; only equal seconds fall through to the nano difference, whose sign gives
        // the order.
        return compare == 0 ? c_3 - instant.c_3 : compare;
    }

    /**
     * Same ordering as compareTo, but typed to Instant so no cast is needed.
     */
    public int H(Instant other) {
        int compare = Long.compare(b, other.b);
        if (compare != 0) {
            return compare;
        }
        return c_3 - other.c_3;
    }

    @Override
    public int j(TemporalField field) {
        if (field instanceof ChronoField) {
            switch (((ChronoField) field).ordinal()) {
                case 0:
                    return c_3;
                // Sub-second fields come from the nano part by integer division, e.g. 123,456,789
                // nanos read as 123,456 micros and 123 millis.
                case 2:
                    return c_3 / 1000;
                case 4:
                    return c_3 / 1000000;
                case 28:
                    ChronoField.INSTANT_SECONDS.checkValidIntValue(b);
                    throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
                default:
                    throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }
        }
        // Other fields read their value via getFrom, which checkValidIntValue tests against the
        // range from c.l; it throws if the value fails that check.
        return c.l(this, field).checkValidIntValue(field.getFrom(this), field);
    }

    public long L() {
        return b;
    }

    @Override
    public long f(TemporalField field) {
        if (field instanceof ChronoField) {
            switch (((ChronoField) field).ordinal()) {
                case 0:
                    return c_3;
                case 2:
                    return c_3 / 1000;
                case 4:
                    return c_3 / 1000000;
                case 28:
                    // The long accessor returns the second count directly; that count can exceed
                    // the int range.
                    return b;
                default:
                    throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }
        }
        return field.getFrom(this);
    }

    public int M() {
        return c_3;
    }

    @Override
    public boolean i(TemporalField field) {
        if (field instanceof ChronoField) {
            // Exactly four ChronoFields are supported; any other ChronoField gives false.
            return field == ChronoField.INSTANT_SECONDS || field == ChronoField.NANO_OF_SECOND
                    || field == ChronoField.MICRO_OF_SECOND || field == ChronoField.MILLI_OF_SECOND;
        }
        // A null field reaches this line and gives false.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public ValueRange q(TemporalField field) {
        return c.l(this, field);
    }

    @Override
    public Temporal g(long amount, TemporalUnit unit) {
        Instant instant;
        // NANOS through SECONDS split the amount into seconds and nanos for R. MINUTES through
        // DAYS first turn the amount into seconds, using 60, 3,600, 43,200 or 86,400 seconds per
        // unit, then add through S.
        if (unit instanceof ChronoUnit) {
            long seconds;
            switch (((ChronoUnit) unit).ordinal()) {
                case 0:
                    return R(0L, amount);
                case 1:
                    // E.g. 2,500,000 micros become 2 seconds and 500,000 × 1,000 = 500,000,000
                    // nanos; 1,500 millis likewise become 1 second and 500,000,000 nanos.
                    return R(amount / 1000000L, amount % 1000000L * 1000L);
                case 2:
                    return R(amount / 1000L, amount % 1000L * 1000000L);
                case 3:
                    return R(amount, 0L);
                case 4:
                    seconds = c.F(amount, 60);
                    break;
                case 5:
                    seconds = c.F(amount, 3600);
                    break;
                case 6:
                    seconds = c.F(amount, 43200);
                    break;
                case 7:
                    seconds = c.F(amount, 86400);
                    break;
                default:
                    throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
            }
            instant = S(seconds);
        } else {
            // Other units do the addition themselves; the result is cast back to Instant.
            instant = (Instant) unit.addTo(this, amount);
        }
        return instant;
    }

    @Override
    public long h(Temporal temporal, TemporalUnit unit) {
        // The end point is converted first, so J throws for accessors that lack the needed fields.
        Instant end = J(temporal);
        if (unit instanceof ChronoUnit) {
            switch (((ChronoUnit) unit).ordinal()) {
                case 0:
                    return N(end);
                case 1:
                    return N(end) / 1000L;
                case 2:
                    // MILLIS compares two toEpochMilli values, so each side is truncated to
                    // milliseconds before the two are compared.
                    return c.H(end.toEpochMilli(), toEpochMilli());
                case 3:
                    return T(end);
                case 4:
                    // Larger units divide T's whole seconds, truncating toward zero, e.g. 7,199
                    // seconds give 1 hour.
                    return T(end) / 60L;
                case 5:
                    return T(end) / 3600L;
                case 6:
                    return T(end) / 43200L;
                case 7:
                    return T(end) / 86400L;
                default:
                    throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
            }
        }
        return unit.between(this, end);
    }

    public Instant S(long seconds) {
        return R(seconds, 0L);
    }

    public long toEpochMilli() {
        long millis;
        long milliAdjustment;
        // For negative seconds with a nonzero nano part, the code uses b + 1 and a negative milli
        // adjustment; e.g. b = -1 with c_3 = 500,000,000 uses 0 and 500 - 1,000 = -500.
        if (b < 0L && c_3 > 0) {
            millis = c.F(b + 1L, 1000);
            milliAdjustment = c_3 / 1000000 - 1000;
        } else {
            millis = c.F(b, 1000);
            milliAdjustment = c_3 / 1000000;
        }
        return c.D(millis, milliAdjustment);
    }

    @Override
    public String toString() {
        return DateTimeFormatter.ISO_INSTANT.format(this);
    }

    @Override
    public Temporal b(TemporalField field, long newValue) {
        Instant instant;
        if (field instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) field;
            // Out-of-range values throw before any case runs. The casts apply to the value before
            // multiplying, and the bounded range keeps the products within int, e.g. 999,999
            // micros × 1,000.
            chronoField.checkValidValue(newValue);
            switch (chronoField.ordinal()) {
                case 0:
                    if (newValue != c_3) {
                        return I(b, (int) newValue);
                    }
                    break;
                case 2: {
                    // Setting micros or millis replaces the whole nano part, dropping finer
                    // digits; e.g. micro 5 gives 5,000 nanos.
                    int nanos = (int) newValue * 1000;
                    if (nanos != c_3) {
                        return I(b, nanos);
                    }
                    break;
                }
                case 4: {
                    int nanos = (int) newValue * 1000000;
                    if (nanos != c_3) {
                        return I(b, nanos);
                    }
                    break;
                }
                case 28:
                    if (newValue != b) {
                        // New seconds keep the current nano part.
                        return I(newValue, c_3);
                    }
                    break;
                default:
                    throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }
            // An unchanged value returns this instance, not a copy.
            instant = this;
        } else {
            instant = (Instant) field.adjustInto(this, newValue);
        }
        return instant;
    }

    public ZonedDateTime atZone(ZoneId zoneId) {
        return ZonedDateTime.ofInstant(this, zoneId);
    }

    @Override
    public Object u(TemporalQuery query) {
        // This one query is answered with NANOS; the six queries listed next yield null, and any
        // other query computes its own answer.
        if (query == j$.time.temporal.g.a) {
            return ChronoUnit.NANOS;
        }
        if (query != j$.time.temporal.d.a && query != j$.time.temporal.f.a && query != j$.time.temporal.i.a
                && query != j$.time.temporal.e.a && query != j$.time.temporal.c.a && query != j$.time.temporal.h.a) {
            return query.queryFrom(this);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Instant) {
            Instant instant = (Instant) obj;
            return b == instant.b && c_3 == instant.c_3;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // b ^ b >>> 32 parses as b ^ (b >>> 32), folding the high half of the seconds into the low
        // half before the int cast.
        return c_3 * 51 + (int) (b ^ b >>> 32);
    }
}
