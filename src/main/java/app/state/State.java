package app.state;

/** The state a StateHolder keeps; holds nothing of its own yet. */
public class State {
}
