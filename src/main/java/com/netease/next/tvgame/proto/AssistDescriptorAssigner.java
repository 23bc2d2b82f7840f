package com.netease.next.tvgame.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

class AssistDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    /**
     * Publishes the built descriptor; returns null, so no extension registry.
     */
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
      AssistProtos.descriptor = root;
      return null;
    }
  }
