/*
 * Samples this process's CPU time from its /proc stat file. startSampling schedules a repeating
 * AddResultTask on a single background thread. sampleProcess reads user and system time, including
 * waited-for children, converts clock ticks to microseconds and returns a CpuMetricReading stamped
 * from the given TimeMark. Read and parse failures are logged and yield null instead of an
 * exception.
 */
package unnamed;

import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CpuSampler {
    public static final PerfLogger LOG = PerfLogger.getInstance();
    public static final long MICROS_PER_SECOND = TimeUnit.SECONDS.toMicros(1);
    public final ScheduledExecutorService executor;
    /**
     * Clock ticks per second from sysconf(_SC_CLK_TCK), the unit the stat file uses for CPU times.
     */
    public final long clockTicks;
    public final String statPath;
    public ScheduledFuture future = null;
    /**
     * Holds -1 until startSampling records an interval.
     */
    public long intervalMs = -1;
    public final ConcurrentLinkedQueue samples = new ConcurrentLinkedQueue();

    public CpuSampler() {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";
        this.clockTicks = android.system.Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    /**
     * The first run starts immediately with zero delay, then repeats every intervalMs
     * milliseconds. intervalMs must be positive, or scheduleAtFixedRate throws
     * IllegalArgumentException, which is not caught here. If the executor rejects the task, for
     * example after shutdown, the error is logged and future keeps its earlier value. intervalMs
     * is stored even in that case.
     */
    public final synchronized void startSampling(long intervalMs, TimeMark timeMark) {
        this.intervalMs = intervalMs;
        try {
            this.future = this.executor.scheduleAtFixedRate(new AddResultTask(this, timeMark, 0), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            e.getMessage();
            LOG.log();
        }
    }

    public final CpuMetricReading sampleProcess(TimeMark timeMark) {
        long clockTicks = this.clockTicks;
        PerfLogger logger = LOG;
        if (timeMark == null) {
            return null;
        }
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(this.statPath))) {
            // The timestamp is startMicros plus the microseconds elapsed since the mark.
            long timestamp = timeMark.elapsedMicros() + timeMark.startMicros;
            // Fields 14-17 of /proc/<pid>/stat: utime, stime, cutime, cstime (in clock ticks).
            String[] split = bufferedReader.readLine().split(" ");
            // After splitting on spaces, zero-based indices 13 to 16 hold the four tick counters.
            // A short line throws ArrayIndexOutOfBoundsException, and an empty file gives a null
            // line; both are caught below.
            long userTicks = Long.parseLong(split[13]);
            long childUserTicks = Long.parseLong(split[15]);
            long systemTicks = Long.parseLong(split[14]);
            long childSystemTicks = Long.parseLong(split[16]);
            GeneratedBuilder builder = CpuMetricReading.newBuilder();
            // ensureMutable is called before every setter on the builder's message.
            builder.ensureMutable();
            CpuMetricReading.setTimestampMicros((CpuMetricReading) builder.message, timestamp);
            long microsPerSecond = MICROS_PER_SECOND;
            double ticks = clockTicks;
            // Ticks are divided by ticks-per-second, multiplied by one million and rounded. With
            // 100 ticks per second, 250 system plus 50 child-system ticks give 300 / 100 *
            // 1,000,000 = 3,000,000 microseconds.
            long systemMicros = Math.round((systemTicks + childSystemTicks) / ticks * microsPerSecond);
            builder.ensureMutable();
            CpuMetricReading.setSystemTimeMicros((CpuMetricReading) builder.message, systemMicros);
            long userMicros = Math.round((userTicks + childUserTicks) / ticks * microsPerSecond);
            builder.ensureMutable();
            CpuMetricReading.setUserTimeMicros((CpuMetricReading) builder.message, userMicros);
            return (CpuMetricReading) builder.build();
        } catch (IOException e) {
            e.getMessage();
            logger.log();
            return null;
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
            e.getMessage();
            logger.log();
            return null;
        }
    }
}
