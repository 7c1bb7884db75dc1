/*
 * Decides which camera stream use cases apply to which capture types and records a chosen use case
 * in a config. Two tables are filled once at class load, and only on API level 33 or higher. Below
 * that level they stay empty and isSupportedCombination returns false early. withStreamUseCase
 * writes the option, and shouldStabilizePreview reads preview settings from a config.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class StreamUseCaseCompat {

    public static final ConfigOption STREAM_USE_CASE_KEY = new ConfigOption("camera2.streamSpec.streamUseCase", Long.TYPE, null);
    /**
     * Maps a use-case value to the capture types it accepts singly; a type qualifies if it appears
     * in the set.
     */
    public static final HashMap<Long, Set<CaptureType>> SUPPORTED_USE_CASES = new HashMap<>();
    /**
     * For stream sharing, the listed types must match one of these sets exactly.
     */
    public static final HashMap<Long, Set<CaptureType>> SHARING_USE_CASES = new HashMap<>();

    static {
        if (Build.VERSION.SDK_INT >= 33) {
            HashSet hashSet = new HashSet();
            hashSet.add(CaptureType.PREVIEW);
            SUPPORTED_USE_CASES.put(4L, hashSet);
            HashSet hashSet2 = new HashSet();
            hashSet2.add(CaptureType.PREVIEW);
            hashSet2.add(CaptureType.IMAGE_ANALYSIS);
            SUPPORTED_USE_CASES.put(1L, hashSet2);
            HashSet hashSet3 = new HashSet();
            hashSet3.add(CaptureType.IMAGE_CAPTURE);
            SUPPORTED_USE_CASES.put(2L, hashSet3);
            HashSet hashSet4 = new HashSet();
            hashSet4.add(CaptureType.VIDEO_CAPTURE);
            SUPPORTED_USE_CASES.put(3L, hashSet4);
            HashSet hashSet5 = new HashSet();
            hashSet5.add(CaptureType.PREVIEW);
            hashSet5.add(CaptureType.IMAGE_CAPTURE);
            hashSet5.add(CaptureType.VIDEO_CAPTURE);
            SHARING_USE_CASES.put(4L, hashSet5);
            HashSet hashSet6 = new HashSet();
            hashSet6.add(CaptureType.PREVIEW);
            hashSet6.add(CaptureType.VIDEO_CAPTURE);
            SHARING_USE_CASES.put(3L, hashSet6);
        }
    }

    public static ConfigHolder withStreamUseCase(ReadableConfig config, long streamUseCase) {

        // Returns null when the config already holds this exact value; an absent option or a
        // different value produces a mutable copy with the value inserted.
        if (config.containsOption(STREAM_USE_CASE_KEY) && ((Long) config.retrieveOption(STREAM_USE_CASE_KEY)).longValue() == streamUseCase) {
            return null;
        }

        MutableConfig mutableConfig = MutableConfig.from(config);
        mutableConfig.insertOption(STREAM_USE_CASE_KEY, streamUseCase);

        return new ConfigHolder(16, mutableConfig);
    }

    public static boolean isSupportedCombination(CaptureType type, long streamUseCase, List<CaptureType> list) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        // Sharing requires the list to match the stored set: for use case 3, [PREVIEW,
        // VIDEO_CAPTURE] passes, while [PREVIEW] fails the size check.
        if (type == CaptureType.STREAM_SHARING) {
            if (!SHARING_USE_CASES.containsKey(streamUseCase)) {
                return false;
            }
            Set set = (Set) SHARING_USE_CASES.get(streamUseCase);
            if (list.size() != set.size()) {
                return false;
            }
            for (CaptureType next : list) {
                if (!set.contains(next)) {
                    return false;
                }
            }
            return true;
        }
        // Other types need only membership: IMAGE_ANALYSIS with use case 1 is true, with use case
        // 4 false.
        return SUPPORTED_USE_CASES.containsKey(streamUseCase) && ((Set) SUPPORTED_USE_CASES.get(streamUseCase)).contains(type);
    }

    public static boolean shouldStabilizePreview(ReadableConfig config, CaptureType type) {
        // Returns false when the disabled flag is true or the mode option is missing; the flag
        // counts as false when absent.
        if (((Boolean) config.retrieveOptionOrDefault(UseCaseConfigKeys.OPTION_DISABLED, Boolean.FALSE)).booleanValue() || !config.containsOption(PreviewConfigKeys.OPTION_MODE)) {
            return false;
        }

        // True only for the first-declared capture type combined with mode 2.
        return type.ordinal() == 0 && ((Integer) config.retrieveOption(PreviewConfigKeys.OPTION_MODE)).intValue() == 2;
    }
}
