/*
 * SHA-1 over input fed as big-endian 32-bit words. update packs four bytes into a 16-word buffer
 * and compresses each full block. addLength puts the 64-bit length in the last two words.
 * digestInto finishes via BaseDigest, writes the five chain words as 20 bytes and resets. w serves
 * as both input buffer and expanded schedule, while h0 to h4 carry state between blocks.
 */
package unnamed;

public final class Sha1Digest extends BaseDigest {
  @Override
  public final int digestInto(byte[] dest, int offset) {
    finish();

    PostAdvertIntentFactory.intToBigEndian(dest, h0, offset);
    PostAdvertIntentFactory.intToBigEndian(dest, h1, offset + 4);
    PostAdvertIntentFactory.intToBigEndian(dest, h2, offset + 8);
    PostAdvertIntentFactory.intToBigEndian(dest, h3, offset + 12);
    PostAdvertIntentFactory.intToBigEndian(dest, h4, offset + 16);
    reset();

    return 20; // DIGEST_LENGTH
  }

  @Override
  public final String getAlgorithm() {
    return "SHA-1";
  }

  @Override
  public final int getDigestLength() {
    return 20; // DIGEST_LENGTH
  }

  @Override
  public final void processBlock() {
    int i;

    int[] w = this.w;
    for (i = 16; i < 80; i++) {
      int temp = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
      w[i] = temp << 1 | temp >>> 31;
    }

    int a = h0;
    int b = h1;
    int c = h2;
    int d = h3;
    int e = h4;

    int wI = 0;
    // Each stage runs four passes of five steps for 20 steps; the code rotates the roles of a to e
    // between steps instead of moving values, so they line up again after five.
    for (i = 0; i < 4; i++) {
      // The two choice terms share no set bits, so adding them equals OR-ing them.
      e +=
          (a << 5 | a >>> 27)
              + ((b & c) + (~b & d))
              + w[wI++]
              + 1518500249; // Y = 0x5A827999
      b = b << 30 | b >>> 2;

      d +=
          (e << 5 | e >>> 27)
              + ((a & b) + (~a & c))
              + w[wI++]
              + 1518500249; // Y = 0x5A827999
      a = a << 30 | a >>> 2;

      c +=
          (d << 5 | d >>> 27)
              + ((e & a) + (~e & b))
              + w[wI++]
              + 1518500249; // Y = 0x5A827999
      e = e << 30 | e >>> 2;

      b +=
          (c << 5 | c >>> 27)
              + ((d & e) + (~d & a))
              + w[wI++]
              + 1518500249; // Y = 0x5A827999
      d = d << 30 | d >>> 2;

      a +=
          (b << 5 | b >>> 27)
              + ((c & d) + (~c & e))
              + w[wI++]
              + 1518500249; // Y = 0x5A827999
      c = c << 30 | c >>> 2;
    }

    for (i = 0; i < 4; i++) {
      e += (a << 5 | a >>> 27) + (b ^ c ^ d) + w[wI++] + 1859775393; // C = 0x6ED9EBA1
      b = b << 30 | b >>> 2;

      d += (e << 5 | e >>> 27) + (a ^ b ^ c) + w[wI++] + 1859775393; // C = 0x6ED9EBA1
      a = a << 30 | a >>> 2;

      c += (d << 5 | d >>> 27) + (e ^ a ^ b) + w[wI++] + 1859775393; // C = 0x6ED9EBA1
      e = e << 30 | e >>> 2;

      b += (c << 5 | c >>> 27) + (d ^ e ^ a) + w[wI++] + 1859775393; // C = 0x6ED9EBA1
      d = d << 30 | d >>> 2;

      a += (b << 5 | b >>> 27) + (c ^ d ^ e) + w[wI++] + 1859775393; // C = 0x6ED9EBA1
      c = c << 30 | c >>> 2;
    }

    for (i = 0; i < 4; i++) {
      e += (a << 5 | a >>> 27) + majority(b, c, d) + w[wI++] + -1894007588; // K = 0x8F1BBCDC;
      b = b << 30 | b >>> 2;

      d += (e << 5 | e >>> 27) + majority(a, b, c) + w[wI++] + -1894007588; // K = 0x8F1BBCDC;
      a = a << 30 | a >>> 2;

      c += (d << 5 | d >>> 27) + majority(e, a, b) + w[wI++] + -1894007588; // K = 0x8F1BBCDC;
      e = e << 30 | e >>> 2;

      b += (c << 5 | c >>> 27) + majority(d, e, a) + w[wI++] + -1894007588; // K = 0x8F1BBCDC;
      d = d << 30 | d >>> 2;

      a += (b << 5 | b >>> 27) + majority(c, d, e) + w[wI++] + -1894007588; // K = 0x8F1BBCDC;
      c = c << 30 | c >>> 2;
    }

    for (i = 0; i <= 3; i++) {
      e += (a << 5 | a >>> 27) + (b ^ c ^ d) + w[wI++] + -899497514; // D = 0xCA62C1D6
      b = b << 30 | b >>> 2;

      d += (e << 5 | e >>> 27) + (a ^ b ^ c) + w[wI++] + -899497514; // D = 0xCA62C1D6
      a = a << 30 | a >>> 2;

      c += (d << 5 | d >>> 27) + (e ^ a ^ b) + w[wI++] + -899497514; // D = 0xCA62C1D6
      e = e << 30 | e >>> 2;

      b += (c << 5 | c >>> 27) + (d ^ e ^ a) + w[wI++] + -899497514; // D = 0xCA62C1D6
      d = d << 30 | d >>> 2;

      a += (b << 5 | b >>> 27) + (c ^ d ^ e) + w[wI++] + -899497514; // D = 0xCA62C1D6
      c = c << 30 | c >>> 2;
    }

    // int overflow wraps here, giving the mod 2^32 addition the algorithm needs.
    h0 += a;
    h1 += b;
    h2 += c;
    h3 += d;
    h4 += e;

    // Zeroing the 16 input words means a later partial block or length block starts from zeros.
    wOffset = 0;
    for (i = 0; i < 16; i++) {
      w[i] = 0;
    }
  }

  @Override
  public final void addLength(long length) {
    // At wOffset 15, word 14 holds input the length would overwrite, so that block is compressed
    // first and the length goes into the fresh zeroed one.
    if (wOffset > 14) processBlock();

    // High half goes in word 14 and low half in word 15; addLength itself does not compress.
    w[14] = (int) (length >>> 32);
    w[15] = (int) length;
  }

  /**
   * Each result bit is set where at least two inputs have it, e.g. 0b110, 0b011 and 0b101 give
   * 0b111.
   */
  public static int majority(int a, int b, int c) {
    return (a & b) | (a & c) | (b & c);
  }

  // Additional internal State
  public int h0, h1, h2, h3, h4;
  public int[] w;
  public int wOffset;

  public Sha1Digest() {
    w = new int[80];
    reset();
  }

  @Override
  public final void update(byte[] input, int inOff) {
    // input needs four bytes from inOff. Bytes 01 02 03 FF give 0x010203FF; only the top byte goes
    // unmasked because shifting by 24 drops its sign-extended bits.
    int n =
        (input[inOff] << 24)
            | ((0xff & input[inOff + 1]) << 16)
            |
            // NB: Signed bytes
            ((0xff & input[inOff + 2]) << 8)
            | (0xff & input[inOff + 3]);

    w[wOffset] = n;
    wOffset++;

    // processBlock also sets wOffset back to 0, so the buffer refills from the start.
    if (wOffset == 16) processBlock();
  }

  @Override
  public final void reset() {
    super.reset();

    // Initial hash values
    h0 = 0x67452301;
    h1 = 0xefcdab89;
    h2 = 0x98badcfe;
    h3 = 0x10325476;
    h4 = 0xc3d2e1f0;
    wOffset = 0;

    // Clears all 80 words, not just the 16 input words.
    for (int i = 0; i != w.length; i++) {
      w[i] = 0;
    }
  }
}
