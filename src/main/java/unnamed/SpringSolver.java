/*
 * Gives the closed-form position and velocity of a damped spring moving toward finalPosition after
 * a step of elapsed time. sample derives the characteristic roots or the damped frequency from
 * naturalFreq and dampingRatio on its first run. It keeps them until setStiffness clears isSolved.
 * Each call then evaluates the solution for the requested step and writes the result into the same
 * Re0, so a caller holding the returned object sees it overwritten by the next call.
 */
package unnamed;

public final class SpringSolver {
   public double finalPosition;
   public final Re0 output;
   public double dampingRatio;
   public double naturalFreq;
   public boolean isSolved;
   public double startVelocity;
   public double startValue;
   public double rootPositive;
   public double rootNegative;
   public double dampedFreq;

   public SpringSolver() {
      // Default stiffness 1500 gives naturalFreq √1500 ≈ 38.73, and damping 0.5 makes the spring
      // underdamped.
      this.naturalFreq = Math.sqrt((double)1500.0F);
      this.dampingRatio = (double)0.5F;
      this.isSolved = false;
      // Double.MAX_VALUE marks an unset target, and sample throws until a real target is set.
      this.finalPosition = Double.MAX_VALUE;
      this.output = new Re0(0);
   }

   public SpringSolver(float finalPosition) {
      this.naturalFreq = Math.sqrt((double)1500.0F);
      this.dampingRatio = (double)0.5F;
      this.isSolved = false;
      this.output = new Re0(0);
      this.finalPosition = (double)finalPosition;
   }

   public final void setStiffness(float stiffness) {
      if (stiffness <= 0.0F) {
         throw new IllegalArgumentException("Spring stiffness constant must be positive.");
      } else {
         // Only naturalFreq changes, and clearing isSolved makes the next sample recompute the
         // roots; stiffness 400 gives naturalFreq 20.
         this.naturalFreq = Math.sqrt((double)stiffness);
         this.isSolved = false;
      }
   }

   public final Re0 sample(double value, double velocity, long elapsedMillis) {
      if (!this.isSolved) {
         if (this.finalPosition == Double.MAX_VALUE) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
         }

         // Overdamped case with two real roots −ζω ± ω√(ζ²−1); for example ζ = 2 and ω = 10 give
         // −2.68 and −37.32.
         if ((double)1.0F < this.dampingRatio) {
            this.rootPositive = -this.dampingRatio * this.naturalFreq + this.naturalFreq * Math.sqrt((double)(this.dampingRatio * this.dampingRatio) - (double)1.0F);
            this.rootNegative = -this.dampingRatio * this.naturalFreq - this.naturalFreq * Math.sqrt((double)(this.dampingRatio * this.dampingRatio) - (double)1.0F);
         } else if ((double)0.0F <= this.dampingRatio && this.dampingRatio < (double)1.0F) {
            // Underdamped oscillation frequency ω√(1−ζ²); the defaults give 38.73 × √0.75 ≈ 33.54.
            this.dampedFreq = this.naturalFreq * Math.sqrt((double)1.0F - (double)(this.dampingRatio * this.dampingRatio));
         }

         this.isSolved = true;
      }

      // Milliseconds become seconds, so 16 ms becomes 0.016.
      double deltaT = (double)elapsedMillis / (double)1000.0F;
      // The solution works in displacement from the target, and the target is added back when the
      // result is written.
      double displacement = value - this.finalPosition;
      double newPosition;
      double newVelocity;
      if ((double)1.0F < this.dampingRatio) {
         // Overdamped
         double coeffA = displacement - (this.rootNegative * displacement - velocity) / (this.rootNegative - this.rootPositive);
         // The two coefficients fit the exponentials to the starting state: at deltaT 0 the
         // position is coeffA + coeffB, which equals displacement.
         double coeffB = (displacement * this.rootNegative - velocity) / (this.rootNegative - this.rootPositive);
         newPosition = coeffA * Math.pow((double)Math.E, this.rootNegative * deltaT) + coeffB * Math.pow((double)Math.E, this.rootPositive * deltaT);
         newVelocity = coeffA * this.rootNegative * Math.pow((double)Math.E, this.rootNegative * deltaT) + coeffB * this.rootPositive * Math.pow((double)Math.E, this.rootPositive * deltaT);
      } else if (this.dampingRatio == (double)1.0F) {
         // Critically damped
         double coeffB = this.naturalFreq * displacement + velocity;
         // Critical case: the position is (d + (ωd + v)t)·e^(−ωt), and the velocity below is the
         // derivative of that product.
         double sum = coeffB * deltaT + displacement;
         newPosition = Math.pow((double)Math.E, -this.naturalFreq * deltaT) * sum;
         newVelocity = Math.pow((double)Math.E, -this.naturalFreq * deltaT) * coeffB + newPosition * -this.naturalFreq;
      } else {
         // Underdamped
         double coeffB = (double)1.0F / this.dampedFreq * (this.dampingRatio * this.naturalFreq * displacement + velocity);
         // The factor e^(−ζωt) shrinks both terms; coeffB sizes the sine term so the velocity at
         // time 0 matches the given velocity.
         double decay = Math.pow((double)Math.E, -this.dampingRatio * this.naturalFreq * deltaT);
         newPosition = (displacement * Math.cos(this.dampedFreq * deltaT) + coeffB * Math.sin(this.dampedFreq * deltaT)) * decay;
         newVelocity = (coeffB * this.dampedFreq * Math.cos(this.dampedFreq * deltaT) + -this.dampedFreq * displacement * Math.sin(this.dampedFreq * deltaT)) * decay + -this.naturalFreq * newPosition * this.dampingRatio;
      }

      // Results are narrowed to float, with the target added back to the position.
      this.output.a = (float)(newPosition + this.finalPosition);
      this.output.b = (float)newVelocity;
      return this.output;
   }
}
