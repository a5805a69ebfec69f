/*
 * Dagger factory that builds a new StudentRepository on every get from the StudentDao and
 * SubjectMapper providers. create stores the providers, and newInstance builds from values already
 * at hand.
 */
package app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.database.StudentDao;

import mapper.SubjectMapper;

public final class StudentRepositoryFactory implements Factory<StudentRepository> {

    public final Provider<StudentDao> studentDaoProvider;

    public final Provider<SubjectMapper> studentMapperProvider;

    public StudentRepositoryFactory(Provider<StudentDao> studentDaoProvider, Provider<SubjectMapper> studentMapperProvider) {
        this.studentDaoProvider = studentDaoProvider;
        this.studentMapperProvider = studentMapperProvider;
    }

    public static StudentRepositoryFactory create(Provider<StudentDao> studentDaoProvider, Provider<SubjectMapper> studentMapperProvider) {
        return new StudentRepositoryFactory(studentDaoProvider, studentMapperProvider);
    }

    public static StudentRepository newInstance(StudentDao studentDao, SubjectMapper studentMapper) {
        return new StudentRepository(studentDao, studentMapper);
    }

    @Override
    public StudentRepository get() {
        // Both providers are asked again per call, so repositories share the DAO and mapper only
        // if those providers are scoped that way.
        return newInstance(this.studentDaoProvider.get(), this.studentMapperProvider.get());
    }
}
