/*
 * Runs only a static initializer: on class load it sets DEFAULT to 0, gives an MD5, a SHA-1 and a
 * Sha256Engine(0) engine their int work arrays before resetting each, and fills a local HashMap
 * from algorithm names to helper objects.
 */
package unnamed;

import java.util.HashMap;

public abstract class DigestFactory {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        HashMap hashMap = new HashMap();
        Md5Engine md5Engine = new Md5Engine();
        md5Engine.words = new int[16];
        md5Engine.reset();
        hashMap.put("MD5", new AppHelpers(23));
        Sha1Engine sha1Engine = new Sha1Engine();
        sha1Engine.w = new int[80];
        sha1Engine.reset();
        hashMap.put("SHA-1", new EmptyMarker(23));
        Sha256Engine sha224Engine = new Sha256Engine(0);
        sha224Engine.schedule = new int[64];
        sha224Engine.reset();
        hashMap.put("SHA-224", new IntSizeUtils(23));
        new Sha256Engine(1);
        hashMap.put("SHA-256", new CurrencyUtils(23));
        new Sha512Engine(0);
        hashMap.put("SHA-384", new AppHelpers(24));
        new Sha512Engine(1);
        hashMap.put("SHA-512", new EmptyMarker(24));
        // The SHA-3 and SHAKE keys come from getAlgorithmName of engines built with each bit size
        // rather than from string literals.
        hashMap.put(new Sha3Engine(224).getAlgorithmName(), new IntSizeUtils(24));
        hashMap.put(new Sha3Engine(256).getAlgorithmName(), new CurrencyUtils(24));
        hashMap.put(new Sha3Engine(384).getAlgorithmName(), new AppHelpers(25));
        hashMap.put(new Sha3Engine(512).getAlgorithmName(), new EmptyMarker(22));
        hashMap.put(new ShakeEngine(128).getAlgorithmName(), new IntSizeUtils(22));
        hashMap.put(new ShakeEngine(256).getAlgorithmName(), new CurrencyUtils(22));
    }
}
