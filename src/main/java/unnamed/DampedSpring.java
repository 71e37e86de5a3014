/*
 * Closed-form damped spring step: from a position, velocity and elapsed time it computes the state
 * after that time relative to target, picks the overdamped, underdamped or critical formula by
 * dampingRatio, and packs both results into one long.
 */
package unnamed;

public final class DampedSpring {
   public double naturalFrequency;
   public float target;
   public float dampingRatio;

   // Returns the new position (high 32 bits) and velocity (low 32 bits) as packed float bits.
   public final long sampleState(float position, float velocity, long elapsedMillis) {
      // Works in displacement from target so equilibrium sits at zero; target is added back when
      // packing.
      float displacement = position - this.target;
      // Milliseconds to seconds, e.g. 16 ms gives 0.016 s.
      double time = (double)elapsedMillis / 1000.0;
      float ratio = this.dampingRatio;
      double ratioSquared = (double)ratio * ratio;
      double frequency = this.naturalFrequency;
      // decay is -ratio times frequency, the shared exponential rate; ratio 0.5 with frequency 10
      // gives -5.
      double decay = -ratio * frequency;
      double newDisplacement;
      double newVelocity;
      // Ratio above 1 is overdamped, exactly 1 is critical, and any other value, including values
      // below 1, takes the underdamped branch.
      if (ratio > 1.0F) {
         // overdamped: sum of two decaying exponentials
         double spread = Math.sqrt(ratioSquared - 1.0) * frequency;
         // Roots of r² + 2ζωr + ω² = 0; e.g. ratio 2, frequency 1 gives spread √3 ≈ 1.732 and
         // roots ≈ -0.268 and -3.732.
         double slowRoot = decay + spread;
         double fastRoot = decay - spread;
         double start = displacement;
         // Solves start = c1 + c2 and velocity = c1·slowRoot + c2·fastRoot so the curve begins at
         // the given position and velocity.
         double slowCoefficient = (fastRoot * start - velocity) / (fastRoot - slowRoot);
         double fastCoefficient = start - slowCoefficient;
         double fastExponent = fastRoot * time;
         double fastTerm = Math.exp(fastExponent) * fastCoefficient;
         double slowExponent = time * slowRoot;
         newDisplacement = Math.exp(slowExponent) * slowCoefficient + fastTerm;
         double fastVelocity = Math.exp(fastExponent) * (fastCoefficient * fastRoot);
         double slowVelocity = Math.exp(slowExponent) * (slowCoefficient * slowRoot);
         newVelocity = slowVelocity + fastVelocity;
      } else if (ratio != 1.0F) {
         // underdamped: decaying oscillation
         double dampedFrequency = Math.sqrt(1.0 - ratioSquared) * frequency;
         double start = displacement;
         // Chosen so the derivative at time 0 equals velocity: decay·start +
         // sineCoefficient·dampedFrequency = velocity.
         double sineCoefficient = (-decay * start + velocity) * (1.0 / dampedFrequency);
         double angle = dampedFrequency * time;
         double exponent = time * decay;
         double envelope = Math.exp(exponent);
         double cosineTerm = Math.cos(angle) * start;
         newDisplacement = (Math.sin(angle) * sineCoefficient + cosineTerm) * envelope;
         double sineTerm = Math.sin(angle) * (-dampedFrequency * start);
         // Product-rule derivative: envelope times the oscillation's derivative, plus decay times
         // the new displacement.
         newVelocity = (Math.cos(angle) * (dampedFrequency * sineCoefficient) + sineTerm) * Math.exp(exponent) + decay * newDisplacement;
      } else {
         // critically damped
         double start = displacement;
         // Position follows (start + coefficient·t)·e^(−ωt), where coefficient fixes the start
         // velocity.
         double coefficient = frequency * start + velocity;
         double exponent = -frequency * time;
         double value = time * coefficient + start;
         newDisplacement = Math.exp(exponent) * value;
         // decayVelocity and driftVelocity are the two product-rule terms of the derivative of
         // that position.
         double decayVelocity = Math.exp(exponent) * value * -this.naturalFrequency;
         double driftVelocity = Math.exp(exponent) * coefficient;
         newVelocity = driftVelocity + decayVelocity;
      }

      // The mask stops a negative velocity's sign bits from spreading into the position half of
      // the long.
      return (long)Float.floatToRawIntBits((float)(newDisplacement + this.target)) << 32 | (long)Float.floatToRawIntBits((float)newVelocity) & 4294967295L;
   }
}
