/*
 * Mutable audio settings over an output object; SAMPLE_RATES lists four sample rates, 5512 to
 * 44100 Hz.
 */
package unnamed;

public final class AudioEncoderConfig extends AdapterBase {
   public static final int[] SAMPLE_RATES = new int[]{5512, 11025, 22050, 44100};
   public boolean muted;
   public boolean enabled;
   public int rateIndex;

   public AudioEncoderConfig(Object output) {
      super(output);
   }
}
