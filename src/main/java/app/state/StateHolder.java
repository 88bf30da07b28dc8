/*
 * Gives each holder its own State, created with the holder.
 */
package app.state;

public final class StateHolder extends BaseState {

    /**
     * Final fixes this reference only, not what the State holds.
     */
    public final State state = new State();

}
