package unnamed;

import java.io.Serializable;

/** Base of the JSON models whose fields JsonPropertyFilter reads. */
public class BaseModel2 implements Serializable {
}
