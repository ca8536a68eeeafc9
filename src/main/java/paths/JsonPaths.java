package paths;

/** Hands on to json.JsonPaths. */
public class JsonPaths extends json.JsonPaths {
}
