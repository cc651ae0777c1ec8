package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Task that reads sourceCounter once when built and, each time a() runs, passes the saved value to
 * e.invoke with a null receiver and hands the Long result to d.M.
 */
public final class TimedReflectiveTask extends cc4 {

  public long lastValue;

  public final xa4 sourceCounter;

  public TimedReflectiveTask(
      la4 owner,
      String methodName,
      String signature,
      di2.a dispatchListener,
      int slowMethodThresholdMs,
      int methodSamplingRate,
      xa4 sourceCounter) {
    super(
        owner,
        methodName,
        signature,
        dispatchListener,
        slowMethodThresholdMs,
        53);

    this.sourceCounter = sourceCounter;
    // The counter is read only here, so every call to a() reuses the same lastValue; without a
    // counter, lastValue stays 0 and a() does nothing.
    if (this.sourceCounter != null) {
      this.lastValue = this.sourceCounter.e();
    }
  }

  @Override
  public final void a() throws IllegalAccessException, InvocationTargetException {
    if (sourceCounter != null) {
      // static method, so no receiver
      d.M(
          (Long) this.e.invoke(null, this.lastValue));
    }
  }
}
