/*
 * Captures an owner and an event, and on run posts the event to the EventBus obtained for the
 * owner's target.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
  public final DispatchOwner owner;
  public final Event event;

  public DispatchRunnable(DispatchOwner owner, Event event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public final void run() {
    EventBus.from(owner.target)
        .post(event);
  }
}
