/*
 * Sets the three injected fields of CompetitorsCheckJobService. The service's onCreate calls
 * injectionComponent.inject(this), and onStartJob then uses api and debugStatistics, while
 * findInstalled uses applicationPackageManager; so injection has to finish before the first job
 * starts, or those reads meet null fields. The static inject methods each set one field on its
 * own.
 */
package com.welmevia.library.background;

import com.welmevia.library.data.cache.DebugStatistics;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.device.ApplicationPackageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompetitorsCheckJobService_MembersInjector
    implements MembersInjector<CompetitorsCheckJobService> {
  private final Provider<Api> apiProvider;
  private final Provider<DebugStatistics> debugStatisticsProvider;
  private final Provider<ApplicationPackageManager> applicationPackageManagerProvider;

  public CompetitorsCheckJobService_MembersInjector(
      Provider<Api> apiProvider,
      Provider<DebugStatistics> debugStatisticsProvider,
      Provider<ApplicationPackageManager> applicationPackageManagerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails later, at the
    // first injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert debugStatisticsProvider != null;
    this.debugStatisticsProvider = debugStatisticsProvider;
    assert applicationPackageManagerProvider != null;
    this.applicationPackageManagerProvider = applicationPackageManagerProvider;
  }

  public static MembersInjector<CompetitorsCheckJobService> create(
      Provider<Api> apiProvider,
      Provider<DebugStatistics> debugStatisticsProvider,
      Provider<ApplicationPackageManager> applicationPackageManagerProvider) {
    return new CompetitorsCheckJobService_MembersInjector(
        apiProvider, debugStatisticsProvider, applicationPackageManagerProvider);
  }

  @Override
  public void injectMembers(CompetitorsCheckJobService instance) {
    // A null service fails here with a named exception rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so every service instance gets whatever each
    // provider returns at that moment.
    instance.api = apiProvider.get();
    instance.debugStatistics = debugStatisticsProvider.get();
    instance.applicationPackageManager = applicationPackageManagerProvider.get();
  }

  /**
   * Sets only api, without the null check that injectMembers makes on the instance.
   */
  public static void injectApi(CompetitorsCheckJobService instance, Provider<Api> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectDebugStatistics(
      CompetitorsCheckJobService instance, Provider<DebugStatistics> debugStatisticsProvider) {
    instance.debugStatistics = debugStatisticsProvider.get();
  }

  public static void injectApplicationPackageManager(
      CompetitorsCheckJobService instance,
      Provider<ApplicationPackageManager> applicationPackageManagerProvider) {
    instance.applicationPackageManager = applicationPackageManagerProvider.get();
  }
}
