/*
 * Mutable builder that gathers session settings (name, tag, enabled and debug flags, flag set,
 * item list) through interface setters, then hands itself to a ConfigurableSession in build.
 * Records and sessions are not kept in fields of their own; they go straight to the writer and
 * registry created in the constructor, so those two objects build up state across calls. Every
 * setter simply overwrites, so the last value set wins, and fields never set stay null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ConfigurableSessionBuilder implements SessionConfig, NamedConfig, Marker6, ToggleConfig, SessionSink, ObjectBuilder, ProviderSource {
  public final ByteWriter writer;
  public final SessionRegistry registry;
  public String name;
  public String tag;
  public Boolean isEnabled;
  public Boolean isDebug;
  /**
   * emptyItems starts as Kotlin's shared empty list, but items stays null until setItems is
   * called, so callers of getItems must handle null.
   */
  public EmptyList emptyItems;
  public List items;
  public FlagSet2 flagSet;
  public DelegatingResolver resolver;
  public DataSourceHolder dataSourceHolder;
  public ComponentHolder2 componentHolder;
  public ExecutorHolder executorHolder;
  public SessionCallback callbackHolder;
  public RequestKey requestKey;
  public ConfigConstants config;
  public ArrayList entries;

  public ConfigurableSessionBuilder() {
    this.emptyItems = EmptyList.INSTANCE;
    writer = new ByteWriter((byte)10);
    registry = new SessionRegistry();
    entries = new ArrayList<>();
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void setName(String name_) {
    name = name_;
  }

  @Override
  public final String getTag() {
    return tag;
  }

  @Override
  public final void setTag(String tag_) {
    tag = tag_;
  }

  @Override
  public final PropertyProvider getDataSource() {
    return dataSourceHolder;
  }

  @Override
  public final ComponentHolder2 getComponent() {
    return componentHolder;
  }

  @Override
  public final void addRecord(RecordEntry record) {
    writer.addRecord(record);
  }

  @Override
  public final Boolean getDebug() {
    return isDebug;
  }

  @Override
  public final void setDebug(Boolean b) {
    isDebug = b;
  }

  @Override
  public final Boolean getEnabled() {
    return isEnabled;
  }

  @Override
  public final void setEnabled(Boolean b) {
    isEnabled = b;
  }

  @Override
  public final FlagSet2 getFlagSet() {
    return flagSet;
  }

  @Override
  public final void setFlagSet(FlagSet2 flagSet_) {
    flagSet = flagSet_;
  }

  @Override
  public final List getItems() {
    return items;
  }

  @Override
  public final void setItems(List list) {
    items = list;
  }

  @Override
  public final Object build() {
    // Each call creates a new session from this builder's current state, and the builder is not
    // reset afterwards.
    return new ConfigurableSession(this);
  }

  @Override
  public final void addSession(SessionEntry session) {
    registry.add(session);
  }
}
