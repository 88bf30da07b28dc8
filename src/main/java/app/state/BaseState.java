package app.state;

/** Base of the state holders; holds nothing of its own. */
public class BaseState {
}
