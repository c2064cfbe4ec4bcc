/*
 * Supplies an IFileSystem to the Dagger graph. The factory has no dependencies, and each get call
 * delegates to CommonAppModule.fileSystem.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.domain.repositories.bugshaker.filesystem.IFileSystem;

public final class CommonAppModule_FileSystemFactory implements Factory<IFileSystem> {
  private final CommonAppModule module;

  public CommonAppModule_FileSystemFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public IFileSystem get() {
    return fileSystem(module);
  }

  public static CommonAppModule_FileSystemFactory create(CommonAppModule module) {
    return new CommonAppModule_FileSystemFactory(module);
  }

  public static IFileSystem fileSystem(CommonAppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // file system reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.fileSystem());
  }
}
