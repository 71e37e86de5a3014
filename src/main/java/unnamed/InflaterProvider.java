package unnamed;

import android.view.LayoutInflater;

public final class InflaterProvider implements Supplier2 {
  public final byte kind;
  public final Supplier2 firstProvider;
  public final Supplier2 secondProvider;
  public final MessageProvider thirdProvider;

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        ScaledSize layoutConfig0 = (ScaledSize) firstProvider.get();
        LayoutInflater layoutInflater0 = (LayoutInflater) secondProvider.get();
        InAppMessage inAppMessage0 = (InAppMessage) thirdProvider.get();
        DefaultInflater defaultInflater = new DefaultInflater(layoutConfig0, layoutInflater0, inAppMessage0);
        return defaultInflater;
      case 1:
        ScaledSize layoutConfig1 = (ScaledSize) firstProvider.get();
        LayoutInflater layoutInflater1 = (LayoutInflater) secondProvider.get();
        InAppMessage inAppMessage1 = (InAppMessage) thirdProvider.get();
        PrimaryInflater primaryInflater = new PrimaryInflater(layoutConfig1, layoutInflater1, inAppMessage1);
        primaryInflater.binder = new ViewBinder(primaryInflater, (byte) 2);
        return primaryInflater;
      case 2:
        ScaledSize layoutConfig2 = (ScaledSize) firstProvider.get();
        LayoutInflater layoutInflater2 = (LayoutInflater) secondProvider.get();
        InAppMessage inAppMessage2 = (InAppMessage) thirdProvider.get();
        return new ImageMessageView(layoutConfig2, layoutInflater2, inAppMessage2);
      default:
        ScaledSize layoutConfig3 = (ScaledSize) firstProvider.get();
        LayoutInflater layoutInflater3 = (LayoutInflater) secondProvider.get();
        InAppMessage inAppMessage3 = (InAppMessage) thirdProvider.get();
        SecondaryInflater secondaryInflater = new SecondaryInflater(layoutConfig3, layoutInflater3, inAppMessage3);
        secondaryInflater.binder = new ViewBinder(secondaryInflater, (byte) 5);
        return secondaryInflater;
    }
  }

  public InflaterProvider(Supplier2 firstProvider, Supplier2 secondProvider, MessageProvider thirdProvider, byte kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }
}
