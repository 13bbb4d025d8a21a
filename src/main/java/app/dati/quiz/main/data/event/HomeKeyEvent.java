package app.dati.quiz.main.data.event;

/**
 * Posted on the event bus when the user presses the home key on the main screen.
 */
public class HomeKeyEvent {
}
