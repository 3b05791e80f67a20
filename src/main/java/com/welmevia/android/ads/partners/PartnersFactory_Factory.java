/*
 * Builds PartnersFactory instances for Dagger by holding one Provider per partner type and asking
 * each Provider for a partner on every get call. create is a static shortcut to the constructor.
 * get passes the seven results to the PartnersFactory constructor by position, so this order must
 * match that constructor's parameter list. Whether get yields fresh or shared partners depends on
 * what each Provider returns, not on this class.
 */
package com.welmevia.android.ads.partners;

import com.welmevia.android.ads.partners.impl.AdColonyPartner;
import com.welmevia.android.ads.partners.impl.FyberPartner;
import com.welmevia.android.ads.partners.impl.NativeXPartner;
import com.welmevia.android.ads.partners.impl.PersonaLyPartner;
import com.welmevia.android.ads.partners.impl.SuperSonicPartner;
import com.welmevia.android.ads.partners.impl.UnityPartner;
import com.welmevia.android.ads.partners.impl.VunglePubPartner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersFactory_Factory implements Factory<PartnersFactory> {
  /**
   * One Provider field per partner type; each is read only inside get.
   */
  private final Provider<AdColonyPartner> adColonyPartnerProvider;
  private final Provider<FyberPartner> fyberPartnerProvider;
  private final Provider<NativeXPartner> nativeXPartnerProvider;
  private final Provider<PersonaLyPartner> personaLyPartnerProvider;
  private final Provider<SuperSonicPartner> superSonicPartnerProvider;
  private final Provider<UnityPartner> unityPartnerProvider;
  private final Provider<VunglePubPartner> vunglePubPartnerProvider;

  public PartnersFactory_Factory(
      Provider<AdColonyPartner> adColonyPartnerProvider,
      Provider<FyberPartner> fyberPartnerProvider,
      Provider<NativeXPartner> nativeXPartnerProvider,
      Provider<PersonaLyPartner> personaLyPartnerProvider,
      Provider<SuperSonicPartner> superSonicPartnerProvider,
      Provider<UnityPartner> unityPartnerProvider,
      Provider<VunglePubPartner> vunglePubPartnerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null Provider is
    // stored and fails later in get with a NullPointerException.
    assert adColonyPartnerProvider != null;
    this.adColonyPartnerProvider = adColonyPartnerProvider;
    assert fyberPartnerProvider != null;
    this.fyberPartnerProvider = fyberPartnerProvider;
    assert nativeXPartnerProvider != null;
    this.nativeXPartnerProvider = nativeXPartnerProvider;
    assert personaLyPartnerProvider != null;
    this.personaLyPartnerProvider = personaLyPartnerProvider;
    assert superSonicPartnerProvider != null;
    this.superSonicPartnerProvider = superSonicPartnerProvider;
    assert unityPartnerProvider != null;
    this.unityPartnerProvider = unityPartnerProvider;
    assert vunglePubPartnerProvider != null;
    this.vunglePubPartnerProvider = vunglePubPartnerProvider;
  }

  /**
   * Each call asks every Provider again and builds a new PartnersFactory, so two get calls give
   * two factories, each with its own partner array.
   */
  @Override
  public PartnersFactory get() {
    return new PartnersFactory(
        adColonyPartnerProvider.get(),
        fyberPartnerProvider.get(),
        nativeXPartnerProvider.get(),
        personaLyPartnerProvider.get(),
        superSonicPartnerProvider.get(),
        unityPartnerProvider.get(),
        vunglePubPartnerProvider.get());
  }

  /**
   * Static entry point that only forwards the seven Providers to the constructor; it adds no
   * caching or scoping of its own.
   */
  public static Factory<PartnersFactory> create(
      Provider<AdColonyPartner> adColonyPartnerProvider,
      Provider<FyberPartner> fyberPartnerProvider,
      Provider<NativeXPartner> nativeXPartnerProvider,
      Provider<PersonaLyPartner> personaLyPartnerProvider,
      Provider<SuperSonicPartner> superSonicPartnerProvider,
      Provider<UnityPartner> unityPartnerProvider,
      Provider<VunglePubPartner> vunglePubPartnerProvider) {
    return new PartnersFactory_Factory(
        adColonyPartnerProvider,
        fyberPartnerProvider,
        nativeXPartnerProvider,
        personaLyPartnerProvider,
        superSonicPartnerProvider,
        unityPartnerProvider,
        vunglePubPartnerProvider);
  }
}
