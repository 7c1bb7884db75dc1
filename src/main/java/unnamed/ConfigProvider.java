/*
 * Builds an IK from a fixed table of string keys, each mapped to Boolean.TRUE, together with a z70
 * made from the AppModule and u70 given to the constructor. The constructor only stores those two
 * collaborators. buildAllowedKeys reads them on every call, so each call builds a new builder, key
 * wrapper, provider and IK rather than reusing an earlier one. The self field refers back to the
 * instance itself.
 */
package unnamed;

public final class ConfigProvider implements SJ, p01, H11, Xa1, qs1, Nt1, XN1, ya0, Sy0, nB0 {

   public final ConfigProvider self = this;
   public final AppModule factory;
   public final u70 settings;

   public ConfigProvider(AppModule factory, u70 settings) {
      this.factory = factory;
      this.settings = settings;
   }

   /**
    * Fills an E builder with 107 key entries, wraps the finished entries in a VV0, and combines
    * that wrapper with the constant 26 and a new z70 to form the returned IK.
    */
   public final IK buildAllowedKeys() {
      // The 107 passed here, labelled expectedSize, equals the number of v calls below and the
      // size given to E, so adding or removing a key should change these values to match.
      K11.l(107, "expectedSize");
      E builder = new E(107, 8);
      int marker = S60.o;
      // Every key receives this same Boolean.TRUE, so the entries differ only in their keys.
      Boolean allowed = Boolean.TRUE;

      // Keys are added in the order written, one v call per key, 107 calls in all.
      builder.v("m1", allowed);
      builder.v("n1", allowed);
      builder.v("E4", allowed);
      builder.v("F4", allowed);
      builder.v("J8", allowed);
      builder.v("K8", allowed);
      builder.v("O8", allowed);
      builder.v("Bb", allowed);
      builder.v("bc", allowed);
      builder.v("Lc", allowed);
      builder.v("fd", allowed);
      builder.v("ke", allowed);
      builder.v("Ue", allowed);
      builder.v("Dh", allowed);
      builder.v("Wr", allowed);
      builder.v("Wv", allowed);
      builder.v("rA", allowed);
      builder.v("YC", allowed);
      builder.v("uF", allowed);
      builder.v("CF", allowed);
      builder.v("SF", allowed);
      builder.v("eM", allowed);
      builder.v("MS", allowed);
      builder.v("SV", allowed);
      builder.v("qZ", allowed);
      builder.v("SZ", allowed);
      builder.v("TZ", allowed);
      builder.v("S10", allowed);
      builder.v("K20", allowed);
      builder.v("t40", allowed);
      builder.v("j80", allowed);
      builder.v("Pg0", allowed);
      builder.v("Sh0", allowed);
      builder.v("Yh0", allowed);
      builder.v("Il0", allowed);
      builder.v("jn0", allowed);
      builder.v("Go0", allowed);
      builder.v("Uo0", allowed);
      builder.v("Nr0", allowed);
      builder.v("Qr0", allowed);
      builder.v("ot0", allowed);
      builder.v("ly0", allowed);
      builder.v("vA0", allowed);
      builder.v("wA0", allowed);
      builder.v("KI0", allowed);
      builder.v("LI0", allowed);
      builder.v("NI0", allowed);
      builder.v("DM0", allowed);
      builder.v("lN0", allowed);
      builder.v("mQ0", allowed);
      builder.v("TU0", allowed);
      builder.v("VU0", allowed);
      builder.v("ZZ0", allowed);
      builder.v("G11", allowed);
      builder.v("B21", allowed);
      builder.v("h31", allowed);
      builder.v("j31", allowed);
      builder.v("ma1", allowed);
      builder.v("na1", allowed);
      builder.v("Jc1", allowed);
      builder.v("Cd1", allowed);
      builder.v("Bh1", allowed);
      builder.v("Ch1", allowed);
      builder.v("Dh1", allowed);
      builder.v("Aj1", allowed);
      builder.v("Oj1", allowed);
      builder.v("rm1", allowed);
      builder.v("Qq1", allowed);
      builder.v("Rq1", allowed);
      builder.v("Ar1", allowed);
      builder.v("ks1", allowed);
      builder.v("yu1", allowed);
      builder.v("Uv1", allowed);
      builder.v("Wv1", allowed);
      builder.v("Dw1", allowed);
      builder.v("zx1", allowed);
      builder.v("Ax1", allowed);
      builder.v("Gx1", allowed);
      builder.v("jz1", allowed);
      builder.v("bB1", allowed);
      builder.v("BB1", allowed);
      builder.v("FC1", allowed);
      builder.v("YE1", allowed);
      builder.v("KI1", allowed);
      builder.v("MJ1", allowed);
      builder.v("DM1", allowed);
      builder.v("dN1", allowed);
      builder.v("bQ1", allowed);
      builder.v("mQ1", allowed);
      builder.v("CQ1", allowed);
      builder.v("bT1", allowed);
      builder.v("cT1", allowed);
      builder.v("DT1", allowed);
      builder.v("mV1", allowed);
      builder.v("ZV1", allowed);
      builder.v("AW1", allowed);
      builder.v("iX1", allowed);
      builder.v("w12", allowed);
      builder.v("x12", allowed);
      builder.v("i22", allowed);
      builder.v("N22", allowed);
      builder.v("v32", allowed);
      builder.v("Bh2", allowed);
      builder.v("yi2", allowed);
      builder.v("Zm2", allowed);
      builder.v("Su2", allowed);
      builder.v("vv2", allowed);

      // e() turns the builder's contents into an SI1, which VV0 wraps as the key part of the
      // result.
      SI1 entries = builder.e();
      VV0 keys = new VV0(entries);
      u70 settings = this.settings;
      AppModule factory = this.factory;
      // The provider is built from the same two collaborators that the constructor stored.
      z70 provider = new z70(factory, settings);
      return new IK(keys, 26, provider);
   }
}
