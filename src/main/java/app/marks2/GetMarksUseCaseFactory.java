/*
 * Builds GetMarksUseCase instances for Dagger injection. It holds one Provider for each
 * constructor dependency and, on each get(), pulls a value from every provider and constructs a
 * new use case. create only stores the providers, so no dependency is resolved until get() is
 * called.
 */
package app.marks2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remote.MarksApi;
import app.remote.PreferenceStore;
import app.remote.TeacherApi;

public final class GetMarksUseCaseFactory implements Factory<GetMarksUseCase> {
   public final Provider<PreferenceStore> localStateRepositoryProvider;
   public final Provider<MarksApi> marksRepositoryProvider;
   public final Provider<TeacherApi> periodsRepositoryProvider;

   public GetMarksUseCaseFactory(Provider<PreferenceStore> localStateRepositoryProvider, Provider<MarksApi> marksRepositoryProvider, Provider<TeacherApi> periodsRepositoryProvider) {
      this.localStateRepositoryProvider = localStateRepositoryProvider;
      this.marksRepositoryProvider = marksRepositoryProvider;
      this.periodsRepositoryProvider = periodsRepositoryProvider;
   }

   public GetMarksUseCase get() {
      // Arguments are passed in the constructor's order: preferences, marks API, then teacher API.
      return newInstance(this.localStateRepositoryProvider.get(), this.marksRepositoryProvider.get(), this.periodsRepositoryProvider.get());
   }

   /**
    * Does not call any provider, so wiring the factory has no side effects on the dependencies.
    */
   public static GetMarksUseCaseFactory create(Provider<PreferenceStore> localStateRepositoryProvider, Provider<MarksApi> marksRepositoryProvider, Provider<TeacherApi> periodsRepositoryProvider) {
      return new GetMarksUseCaseFactory(localStateRepositoryProvider, marksRepositoryProvider, periodsRepositoryProvider);
   }

   /**
    * Skips the providers entirely; the use case constructor still throws if any argument is null.
    */
   public static GetMarksUseCase newInstance(PreferenceStore localStateRepository, MarksApi marksRepository, TeacherApi periodsRepository) {
      return new GetMarksUseCase(localStateRepository, marksRepository, periodsRepository);
   }
}
