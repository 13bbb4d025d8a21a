package app.dati.money.core.model.event;

// Event-bus event with the code of a WeChat authorization.
public class WxLoginCodeEvent {

    public String code;
}
