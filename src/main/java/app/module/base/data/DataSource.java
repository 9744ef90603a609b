package app.module.base.data;

/** The records presenter's model as the home screen holds it (PayApiClient). */
public interface DataSource {
}
