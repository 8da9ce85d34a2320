package tsou.lib.base;

import java.io.Serializable;

/** Base of the beans that the server sends; Serializable, so that an Intent can carry one. */
public class TsouBean implements Serializable {
}
